// Stand-in for the chat SDK's AskDiskSpaceDialogFactory (the rest of the maker's library): a provider that makes
// AskDiskSpaceDialog from the providers it is given, which it keeps as they are.
package unnamed;

import com.yandex.messaging.ui.yadisk.AskDiskSpaceDialog;
import dagger.internal.Provider;

public final class AskDiskSpaceDialogFactory implements Provider<AskDiskSpaceDialog> {
    private final Object[] given;

    private AskDiskSpaceDialogFactory(Object[] given) {
        this.given = given;
    }

    public static AskDiskSpaceDialogFactory create(Object... given) {
        return new AskDiskSpaceDialogFactory(given);
    }

    @Override
    public AskDiskSpaceDialog get() {
        return new AskDiskSpaceDialog(given);
    }
}
