// Stand-in for the IM service behind the conversation list: it holds the conversations a run gives.
package im;

import java.util.ArrayList;
import java.util.List;

public final class ImService {
    private static final List<ImConversation> CONVERSATIONS = new ArrayList<>();

    private ImService() {
    }

    /** Replaces the conversations the service holds. */
    public static synchronized void setConversations(List<ImConversation> conversations) {
        CONVERSATIONS.clear();
        CONVERSATIONS.addAll(conversations);
    }

    public static synchronized List<ImConversation> getConversations() {
        return new ArrayList<>(CONVERSATIONS);
    }

    public static synchronized void deleteConversation(String account) {
        CONVERSATIONS.removeIf(c -> c.getAccount().equals(account));
    }
}
