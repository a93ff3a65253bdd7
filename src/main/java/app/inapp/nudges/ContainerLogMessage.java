/*
 * Lazily builds the view engine's log text about creating a container, so the string is joined
 * only when the logger calls invoke. Kind 0 gives the message that the container is skipped, and
 * any other value gives the container's style.
 */
package app.inapp.nudges;

import inapp.campaign.NativePayloadData;

import kotlin.jvm.functions.Function0;

public final class ContainerLogMessage implements Function0 {
    public final NativePayloadData container;
    public final int kind;

    public ContainerLogMessage(NativePayloadData container, int kind) {
        this.kind = kind;
        this.container = container;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return "InApp_7.1.0_ViewEngine createContainer() : Display type of container is false. Will not create container. " + this.container;
            default:
                return "InApp_7.1.0_ViewEngine createContainer() : " + this.container.style;
        }
    }
}
