// Stands in for org.netbeans.examples.lib.timerbean.TimerListener, the listener of the NetBeans
// example "Timer" bean (outside code, not served by any registry); written from its callers.
package org.netbeans.examples.lib.timerbean;

import java.awt.event.ActionEvent;
import java.util.EventListener;

public interface TimerListener extends EventListener {

    void onTime(ActionEvent evt);
}
