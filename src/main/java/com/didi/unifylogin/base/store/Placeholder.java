/*
 * Empty package-private class with no members or behavior.
 */
package com.didi.unifylogin.base.store;

class Placeholder {
}
