// Stand-in for the IM service's conversation (the IM SDK is not part of this module).
package im;

public class ImConversation {
    private final String account;
    private final String realName;
    private final String phone;
    private final String lastMessage;
    private final int unreadCount;

    public ImConversation(String account, String realName, String phone, String lastMessage, int unreadCount) {
        this.account = account;
        this.realName = realName;
        this.phone = phone;
        this.lastMessage = lastMessage;
        this.unreadCount = unreadCount;
    }

    public String getAccount() {
        return account;
    }

    public String getRealName() {
        return realName;
    }

    public String getPhone() {
        return phone;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
