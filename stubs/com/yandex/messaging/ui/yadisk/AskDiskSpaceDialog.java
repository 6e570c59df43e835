// Stand-in for the chat SDK's AskDiskSpaceDialog (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.ui.yadisk;

public class AskDiskSpaceDialog {
    public final Object[] given;

    public AskDiskSpaceDialog(Object... given) {
        this.given = given;
    }
}
