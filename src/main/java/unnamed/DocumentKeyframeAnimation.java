/*
 * Keyframe-based animatable value over text DocumentData that hands its keyframe list to the base
 * class.
 */
package unnamed;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

public class DocumentKeyframeAnimation extends AnimatableValueBase<DocumentData, DocumentData> {
    public DocumentKeyframeAnimation(List<AnimationKeyframe<com.airbnb.lottie.model.DocumentData>> keyframes) {
        super(keyframes);
    }

    @Override
    public TextFrameAnimation createValue() {
        return new TextFrameAnimation(keyframes);
    }
}
