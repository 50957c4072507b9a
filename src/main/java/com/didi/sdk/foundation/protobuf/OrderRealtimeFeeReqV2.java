/*
 * Holds an order id, a timestamp, plutus_data and a total fee as an immutable Wire message with
 * field tags 1 to 4. The Builder collects the fields one at a time, and build passes them through
 * the private constructor, which also hands the builder to setBuilder. The public constructor
 * takes the four values directly. equals compares all four fields, and hashCode caches its result
 * in the inherited hashCode field.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * The real-time fee of an order being served (a Wire 1.x protobuf message).
 */
public final class OrderRealtimeFeeReqV2 extends Message {
    private static final long serialVersionUID = 0L;

    /**
     * These are the defaults for absent fields. Neither constructor fills them in, so an unset
     * field stays null.
     */
    public static final String DEFAULT_OID = "";
    public static final Long DEFAULT_TIMESTAMP = 0L;
    public static final String DEFAULT_PLUTUS_DATA = "";
    public static final String DEFAULT_TOTAL_FEE = "";

    /**
     * Tags and types fix the wire format, so changing either breaks decoding of messages that are
     * already encoded.
     */
    @ProtoField(tag = 1, type = STRING)
    public final String oid;

    @ProtoField(tag = 2, type = INT64)
    public final Long timestamp;

    @ProtoField(tag = 3, type = STRING)
    public final String plutus_data;

    @ProtoField(tag = 4, type = STRING)
    public final String total_fee;

    public OrderRealtimeFeeReqV2(String oid, Long timestamp, String plutus_data, String total_fee) {
        this.oid = oid;
        this.timestamp = timestamp;
        this.plutus_data = plutus_data;
        this.total_fee = total_fee;
    }

    private OrderRealtimeFeeReqV2(Builder builder) {
        this(builder.oid, builder.timestamp, builder.plutus_data, builder.total_fee);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        // The same instance returns true at once; anything that is not this type, null included,
        // is unequal.
        if (other == this) return true;
        if (!(other instanceof OrderRealtimeFeeReqV2)) return false;
        OrderRealtimeFeeReqV2 o = (OrderRealtimeFeeReqV2) other;
        return equals(oid, o.oid) && equals(timestamp, o.timestamp)
                && equals(plutus_data, o.plutus_data) && equals(total_fee, o.total_fee);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero means the hash is not computed yet, so a hash that really is 0, as when all fields
        // are null, is recomputed on every call.
        if (result == 0) {
            // Fields are folded in with multiplier 37 and a null field counts as 0. For example,
            // oid hash h with the rest null gives h*37*37*37.
            result = oid != null ? oid.hashCode() : 0;
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            result = result * 37 + (plutus_data != null ? plutus_data.hashCode() : 0);
            result = result * 37 + (total_fee != null ? total_fee.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Each setter returns the builder for chaining, and fields that are never set stay null in the
     * built message.
     */
    public static final class Builder extends Message.Builder<OrderRealtimeFeeReqV2> {
        public String oid;
        public Long timestamp;
        public String plutus_data;
        public String total_fee;

        public Builder() {
        }

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder plutus_data(String plutus_data) {
            this.plutus_data = plutus_data;
            return this;
        }

        public Builder total_fee(String total_fee) {
            this.total_fee = total_fee;
            return this;
        }

        @Override
        public OrderRealtimeFeeReqV2 build() {
            return new OrderRealtimeFeeReqV2(this);
        }
    }
}
