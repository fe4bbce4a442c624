/*
 * Process-wide singleton that holds the meeting list in memory. setMeetings replaces the list,
 * getMeeting finds a meeting by id and queryMeetings filters on the start of the start-time
 * string. Every method locks the instance.
 */
package app.meeting.client.info;

import com.sylavex.android.hsdatabean.json.Meeting;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 会议列表的本地缓存，登录后由服务器的会议列表填充
 */
public class MeetingCache {
    private static MeetingCache instance;
    private final List<Meeting> meetings = new ArrayList<>();

    public static synchronized MeetingCache getInstance() {
        if (instance == null) {
            instance = new MeetingCache();
        }
        return instance;
    }

    public synchronized void setMeetings(Meeting[] items) {
        // The old list is dropped first, so a null array empties the cache; null entries are
        // skipped.
        meetings.clear();
        if (items != null) {
            for (Meeting m : items) {
                if (m != null) {
                    meetings.add(m);
                }
            }
        }
    }

    public synchronized void clear() {
        meetings.clear();
    }

    public synchronized Meeting getMeeting(String meetingId) {
        for (Meeting m : meetings) {
            // Returns the first match; a null meetingId matches nothing because equals(null) is
            // false.
            if (m.getMeetingId() != null && m.getMeetingId().equals(meetingId)) {
                return m;
            }
        }
        return null;
    }

    /**
     * 开始时间在某一天的会议；月份从1开始
     */
    public synchronized List<Meeting> queryMeetings(int year, int month, int day) {
        // Builds a zero-padded prefix, e.g. month 3 and day 5 give "03" and "05", and matches it
        // against the start of each start time.
        String date = String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
        List<Meeting> result = new ArrayList<>();
        for (Meeting m : meetings) {
            if (m.getStartTime() != null && m.getStartTime().startsWith(date)) {
                result.add(m);
            }
        }
        return result;
    }
}
