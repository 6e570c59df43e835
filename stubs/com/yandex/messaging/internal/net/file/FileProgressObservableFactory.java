// Stand-in for the chat SDK's FileProgressObservableFactory (the rest of the maker's library): a provider that makes
// FileProgressObservable (the stand-in holds nothing).
package com.yandex.messaging.internal.net.file;

import dagger.internal.Provider;

public final class FileProgressObservableFactory implements Provider<FileProgressObservable> {
    private final Object[] given;

    private FileProgressObservableFactory(Object[] given) {
        this.given = given;
    }

    public static FileProgressObservableFactory create(Object... given) {
        return new FileProgressObservableFactory(given);
    }

    @Override
    public FileProgressObservable get() {
        return new FileProgressObservable();
    }
}
