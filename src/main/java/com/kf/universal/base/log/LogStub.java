/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.kf.universal.base.log;

class LogStub {
}
