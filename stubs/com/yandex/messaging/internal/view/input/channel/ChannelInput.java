// Stand-in for the chat SDK's ChannelInput (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.internal.view.input.channel;

public class ChannelInput {
    public final Object[] given;

    public ChannelInput(Object... given) {
        this.given = given;
    }
}
