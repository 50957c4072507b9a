/*
 * Holds an empty package-private class with no members or behaviour.
 */
package com.didi.sdk.business.api.orderselector;

class OrderSelectorStub {
}
