// One event of a vocalizer: its id, the event's type and the event's data, if any.
package unnamed;

import java.util.Map;
import ru.yandex.yx_speech_kit.vocalizer.models.VocalizerEventType;

public final class VocalizerEvent {
    private final String vocalizerId;
    private final VocalizerEventType type;
    private final Map<String, Object> data;

    public VocalizerEvent(String vocalizerId, VocalizerEventType type, Map<String, Object> data) {
        this.vocalizerId = vocalizerId;
        this.type = type;
        this.data = data;
    }

    public String getVocalizerId() {
        return vocalizerId;
    }

    public VocalizerEventType getType() {
        return type;
    }

    public Map<String, Object> getData() {
        return data;
    }
}
