// Stand-in for the NetEase IM SDK (not served): the messaging service, kept in memory in this
// process since the IM cloud can't be had. Logging in answers for the given account; sent messages
// are kept and reach the observers of the account signed in when they arrive (not their sender);
// notices reach the registered observers; history, recent sessions and teams come from what was
// sent and created here. Answers and events arrive on the main thread.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class InMemoryNim implements AuthService, AuthServiceObserver, MsgService, MsgServiceObserve,
        TeamService, UserService {
    private static final int SUCCESS = 200;
    private static final int BAD_ACCOUNT = 302;
    private static final int NOT_LOGGED_IN = 408;
    private static final int NO_TEAM = 803;

    private String account;
    /**
     * Messages live only in this list and are gone when the process ends; the SDK keeps history in
     * a local database and on its server.
     */
    private final List<Message> messages = new ArrayList<>();
    private final Map<String, TeamData> teams = new LinkedHashMap<>();
    private final Map<String, String> names = new LinkedHashMap<>();
    private final List<Observer<StatusCode>> statusObservers = new ArrayList<>();
    private final List<Observer<List<IMMessage>>> messageObservers = new ArrayList<>();
    private final List<Observer<CustomNotification>> notificationObservers = new ArrayList<>();

    InMemoryNim() {
    }

    private static String current() {
        return ((InMemoryNim) NIMClient.getService(AuthService.class)).account;
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static <T> InvocationFuture<T> answer(int code, T result) {
        return callback -> {
            if (callback != null) {
                onMain(() -> {
                    if (code == SUCCESS) {
                        callback.onSuccess(result);
                    } else {
                        callback.onFailed(code);
                    }
                });
            }
        };
    }

    private static <T> void register(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }

    private static <T> void notify(List<Observer<T>> observers, T event) {
        for (Observer<T> observer : new ArrayList<>(observers)) {
            onMain(() -> observer.onEvent(event));
        }
    }

    @Override
    public synchronized InvocationFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || TextUtils.isEmpty(info.getAccount())) {
            return answer(BAD_ACCOUNT, null);
        }
        account = info.getAccount();
        // Status observers hear only LOGINED, without the logging-in states the SDK reports first.
        notify(statusObservers, StatusCode.LOGINED);
        return answer(SUCCESS, info);
    }

    @Override
    public synchronized void logout() {
        account = null;
        notify(statusObservers, StatusCode.UNLOGIN);
    }

    @Override
    public synchronized void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        register(statusObservers, observer, register);
    }

    @Override
    public synchronized void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        register(messageObservers, observer, register);
    }

    @Override
    public synchronized void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        register(notificationObservers, observer, register);
    }

    @Override
    public synchronized InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        if (account == null) {
            return answer(NOT_LOGGED_IN, null);
        }
        Message sent = (Message) message;
        sent.fromAccount = account;
        sent.time = System.currentTimeMillis();
        if (!messages.contains(sent)) {
            messages.add(sent);
        }
        // Delivery ignores the message's session: any signed-in account other than the sender
        // receives it, while the SDK delivers only to the P2P partner or the team's members.
        for (Observer<List<IMMessage>> observer : new ArrayList<>(messageObservers)) {
            // only the account signed in when it arrives receives it, not its sender
            onMain(() -> {
                if (!sent.fromAccount.equals(current())) {
                    observer.onEvent(Collections.<IMMessage>singletonList(sent));
                }
            });
        }
        return answer(SUCCESS, null);
    }

    @Override
    public synchronized InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        if (account == null) {
            return answer(NOT_LOGGED_IN, null);
        }
        // Every registered observer hears the notice, the sender's own included, whatever its
        // session; the SDK delivers it only to its target account or team.
        notify(notificationObservers, notification);
        return answer(SUCCESS, null);
    }

    @Override
    public synchronized InvocationFuture<List<RecentContact>> queryRecentContacts() {
        Map<String, RecentContact> recent = new LinkedHashMap<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message message = messages.get(i);
            String contact = null;
            if (message.sessionType == SessionTypeEnum.Team) {
                TeamData team = teams.get(message.sessionId);
                if (account != null && (account.equals(message.fromAccount)
                        || team != null && team.members.contains(account))) {
                    contact = message.sessionId;
                }
            } else if (account != null && account.equals(message.fromAccount)) {
                contact = message.sessionId;
            } else if (account != null && account.equals(message.sessionId)) {
                contact = message.fromAccount;
            }
            String key = message.sessionType + "/" + contact;
            if (contact != null && !recent.containsKey(key)) {
                recent.put(key, new Recent(contact, message));
            }
            // Every message from another account counts as unread and the count never falls, since
            // nothing here marks a session read as the SDK's clearUnreadCount does.
            if (contact != null && !account.equals(message.fromAccount)) {
                ((Recent) recent.get(key)).unread++;
            }
        }
        return answer(SUCCESS, new ArrayList<>(recent.values()));
    }

    @Override
    public synchronized InvocationFuture<List<IMMessage>> queryMessageList(String contact, SessionTypeEnum type, long offset, int limit) {
        List<IMMessage> list = new ArrayList<>();
        for (Message message : messages) {
            boolean mine = account != null && account.equals(message.fromAccount);
            if (message.sessionType == type && (type == SessionTypeEnum.Team ? message.sessionId.equals(contact)
                    : mine && message.sessionId.equals(contact) || contact.equals(message.fromAccount) && message.sessionId.equals(account))) {
                list.add(message);
            }
        }
        int end = (int) Math.max(0, list.size() - offset);
        return answer(SUCCESS, new ArrayList<>(list.subList(Math.max(0, end - limit), end)));
    }

    @Override
    public synchronized InvocationFuture<Team> createTeam(String name, String introduce, List<String> accounts) {
        if (account == null) {
            return answer(NOT_LOGGED_IN, null);
        }
        // Ids come from a counter, so the first team gets 100001 and the next 100002; the SDK's
        // team ids come from its server.
        TeamData team = new TeamData(String.valueOf(100001 + teams.size()), name, introduce);
        team.members.add(account);
        if (accounts != null) {
            team.members.addAll(accounts);
        }
        teams.put(team.id, team);
        return answer(SUCCESS, team);
    }

    @Override
    public synchronized InvocationFuture<List<Team>> queryTeamList() {
        List<Team> list = new ArrayList<>();
        for (TeamData team : teams.values()) {
            if (account != null && team.members.contains(account)) {
                list.add(team);
            }
        }
        return answer(SUCCESS, list);
    }

    @Override
    public synchronized Team queryTeamBlock(String teamId) {
        return teams.get(teamId);
    }

    @Override
    public synchronized TeamMember queryTeamMemberBlock(String teamId, String member) {
        TeamData team = teams.get(teamId);
        // The team nickname given is the member's own profile name, or null if none was set; in
        // the SDK it is a separate nickname set for that team.
        return team != null && team.members.contains(member) ? new Member(teamId, member, names.get(member)) : null;
    }

    @Override
    public synchronized InvocationFuture<List<TeamMember>> queryMemberList(String teamId) {
        List<TeamMember> list = new ArrayList<>();
        TeamData team = teams.get(teamId);
        if (team != null) {
            for (String member : team.members) {
                list.add(new Member(teamId, member, names.get(member)));
            }
        }
        return answer(SUCCESS, list);
    }

    @Override
    public synchronized InvocationFuture<Void> removeMembers(String teamId, List<String> accounts) {
        TeamData team = teams.get(teamId);
        if (team == null) {
            return answer(NO_TEAM, null);
        }
        // No permission or login check is made, so any caller can remove anyone; the SDK allows
        // this only to the team's owner and managers.
        team.members.removeAll(accounts);
        return answer(SUCCESS, null);
    }

    @Override
    public synchronized InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        if (account == null) {
            return answer(NOT_LOGGED_IN, null);
        }
        // Only the name field is kept and every other field is ignored; the SDK updates each field
        // given.
        Object name = fields.get(UserInfoFieldEnum.Name);
        if (name != null) {
            names.put(account, name.toString());
        }
        return answer(SUCCESS, null);
    }

    @Override
    public synchronized UserInfo getUserInfo(String user) {
        final String name = names.get(user);
        return name == null ? null : new UserInfo() {
            @Override
            public String getAccount() {
                return user;
            }

            @Override
            public String getName() {
                return name;
            }
        };
    }

    /** A message, as made by MessageBuilder. */
    public static class Message implements IMMessage {
        private final String uuid = UUID.randomUUID().toString();
        private final String sessionId;
        private final SessionTypeEnum sessionType;
        private final String content;
        private final MsgAttachment attachment;
        private String fromAccount;
        private long time;

        public Message(String sessionId, SessionTypeEnum sessionType, String content, MsgAttachment attachment) {
            this.sessionId = sessionId;
            this.sessionType = sessionType;
            this.content = content;
            this.attachment = attachment;
        }

        @Override
        public String getUuid() {
            return uuid;
        }

        /** For the receiver of a one-to-one message, the session is the sender's. */
        @Override
        public String getSessionId() {
            return sessionType == SessionTypeEnum.P2P && fromAccount != null && sessionId.equals(current()) ? fromAccount : sessionId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        @Override
        public String getFromAccount() {
            return fromAccount;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public MsgAttachment getAttachment() {
            return attachment;
        }

        /** Attachments are not uploaded here: they count as transferred once made. */
        @Override
        public AttachStatusEnum getAttachStatus() {
            return AttachStatusEnum.transferred;
        }

        @Override
        public long getTime() {
            return time;
        }
    }

    private static class Recent implements RecentContact {
        private final String contactId;
        private final Message last;
        private int unread;

        Recent(String contactId, Message last) {
            this.contactId = contactId;
            this.last = last;
        }

        @Override
        public String getContactId() {
            return contactId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return last.sessionType;
        }

        @Override
        public String getContent() {
            return last.content;
        }

        @Override
        public long getTime() {
            return last.time;
        }

        @Override
        public int getUnreadCount() {
            return unread;
        }
    }

    private static class TeamData implements Team {
        private final String id;
        private final String name;
        private final String introduce;
        private final Set<String> members = new LinkedHashSet<>();

        TeamData(String id, String name, String introduce) {
            this.id = id;
            this.name = name;
            this.introduce = introduce;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getIntroduce() {
            return introduce;
        }
    }

    private static class Member implements TeamMember {
        private final String tid;
        private final String account;
        private final String teamNick;

        Member(String tid, String account, String teamNick) {
            this.tid = tid;
            this.account = account;
            this.teamNick = teamNick;
        }

        @Override
        public String getTid() {
            return tid;
        }

        @Override
        public String getAccount() {
            return account;
        }

        @Override
        public String getTeamNick() {
            return teamNick;
        }
    }
}
