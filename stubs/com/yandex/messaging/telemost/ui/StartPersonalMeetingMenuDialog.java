// Stand-in for the chat SDK's StartPersonalMeetingMenuDialog (the rest of the maker's library): holds what its factory is given.
package com.yandex.messaging.telemost.ui;

public class StartPersonalMeetingMenuDialog {
    public final Object[] given;

    public StartPersonalMeetingMenuDialog(Object... given) {
        this.given = given;
    }
}
