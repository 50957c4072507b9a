/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.didi.greatwall.frame.bootstrap;

class EmptyHolder {
}
