/*
 * Stand-in for the outside pay SDK's prepay model (not here); the app only passes it on.
 */
package com.fin.pay.pay.model;

public class FinPayPrepayInfo {
}
