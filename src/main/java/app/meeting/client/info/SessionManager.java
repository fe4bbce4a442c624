/*
 * Singleton whose release empties the meeting cache and drops the instance, so the next
 * getInstance creates a fresh one.
 */
package app.meeting.client.info;

/**
 * 会话数据的管理者，SDK销毁时一并释放
 */
public class SessionManager {
    private static SessionManager instance;

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public synchronized void release() {
        MeetingCache.getInstance().clear();
        instance = null;
    }
}
