package com.didi.sdk.business.carstatus

class CarStatusConstants {
    /**
     * Codes marked as client codes are negative and run from -1000 to -1011 without gaps.
     * RESPONSE_DRIVER_PREPARATION is the only positive one and is marked as an error code alone. A
     * new client code taking -1012 keeps the run unbroken and clear of 13004.
     */
    class RespCode {
        companion object {
            /**
             * 无限时
             * 下班事件
             * 完单干预
             * 错误码、客户端 code
             */
            const val RESPONSE_END_OFF_INTERVENE = -1000

            /**
             * 无限时
             * 上班事件/上班事件
             * 开始上班异常
             * 错误码、客户端 code
             */
            const val RESPONSE_START_OFF_ERROR = -1001

            /**
             * 无限时
             * 上班事件/上班事件
             * 开始上班异常——当前有效订单数为0
             * 错误码、客户端 code
             */
            const val RESPONSE_GRAB_ORDER_NUM_IS_ZERO = -1002

            /**
             * 无限时
             * 上班事件/上班事件
             * 账号封禁
             * 错误码、客户端 code
             */
            const val RESPONSE_ACCOUNT_BANNED = -1003

            /**
             * 无限时
             * 上班事件/上班事件
             * 客户端版本过低
             * 错误码、客户端 code
             */
            const val RESPONSE_VERSION_LOW = -1004

            /**
             *  无限时
             *  上班事件/上班事件
             *   错误码、客户端 code
             */
            const val RESPONSE_NEED_VERIFY_ID_CARD = -1005

            /**
             * 无限时
             * 下班事件/上班事件
             * 下班红包奖励异常、换单完单红包领取异常提示
             * 错误码、客户端 code
             */
            const val RESPONSE_OFFLINE_RED_ENVELOPE_ERROR = -1006

            /**
             * 有限时-新弹窗
             * 上班事件
             * 隐私协议
             * 错误码、客户端 code
             */
            const val RESPONSE_START_OFF_ERR_NEED_CONFIRM_PROTOCOL = -1007

            /**
             * 有限时-新弹窗
             * 上班事件
             * 半盲区 取消前方派单录屏权限
             * 错误码、客户端 code
             */
            const val RESPONSE_START_OFF_ERR_NEED_RECORD_PERMIS = -1008

            /**
             * 无限时
             * 上班事件
             * 人脸识别
             * 错误码、客户端 code
             */
            const val RESPONSE_FACE_VERIFY = -1009

            /**
             * 有限时
             * 上班事件
             * 抢单数为0但要上班
             * 错误码、客户端 code
             */
            const val RESPONSE_START_OFF_OCCUPY_ERROR = -1010

            /**
             * 有限时
             * 上班事件
             * 拦截
             * 错误码、客户端 code
             */
            const val RESPONSE_START_OFF_INTERVENE = -1011

            /**
             * 有限时
             * 上班事件
             * 当上班请求返回role=Divide，检测是否开启了悬浮窗权限。
             * 错误码 code
             */
            const val RESPONSE_DRIVER_PREPARATION = 13004
        }
    }

    companion object {
        /**
         * Kept outside RespCode because it is a business code, not a response code. 80000 matches
         * no RespCode value.
         */
        const val START_OFF_FACE_VERITY_BIZ_CODE = 80000
    }
}
