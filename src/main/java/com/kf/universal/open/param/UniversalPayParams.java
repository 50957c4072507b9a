package com.kf.universal.open.param;

import java.io.Serializable;

/**
 * The params that open a pay.
 */
public class UniversalPayParams implements Serializable {
    public String bid;
    public String oid;
    public int orderStatus;
    public String carLevel;
    public boolean isPrepay;
    public int source;
}
