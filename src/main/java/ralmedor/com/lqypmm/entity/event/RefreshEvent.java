/*
 * Field-less marker event; posting it on EventBus makes subscribers such as
 * AllPlayerFrament.refresh reload their lists.
 */
package ralmedor.com.lqypmm.entity.event;

public class RefreshEvent {

    public RefreshEvent() {
    }
}
