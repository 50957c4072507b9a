package com.didi.sdk.foundation.storage

/**
 * KVStorage工厂接口
 */
interface KVStorageFactoryI {
    /**
     * 创建kvStorage实例
     * @param name 存储名称
     */
    fun create(name: String): KVStorage
}
