/*
 * Holds app-wide constants and the EventBus message type, whose single int code is fixed when the
 * event is built.
 */
package org.raphets.history;

/**
 * 常量与事件
 */
public class Constants {

    /**
     * EventBus事件。SettingActivity在切换夜间模式后发送MessageEvent(1)。
     */
    public static class MessageEvent {
        private int message;

        public MessageEvent(int message) {
            this.message = message;
        }

        public int getMessage() {
            return message;
        }
    }
}
