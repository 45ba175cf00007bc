/*
 * Device status filter choices, each holding an integer code from 0 to 3 in declaration order,
 * readable by getCode or the public field.
 */
package app.iov.module.device.status;

public enum DeviceStatusFilter {
        /**
         * 全部
         */
        ALL(0),
        /**
         * 在线
         */
        ONLINE(1),
        /**
         * 离线
         */
        OFFLINE(2),
        /**
         * 未使用
         */
        UNUSED(3);

        public int code;

        DeviceStatusFilter(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
