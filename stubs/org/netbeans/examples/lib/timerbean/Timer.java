// Stands in for org.netbeans.examples.lib.timerbean.Timer, the NetBeans example "Timer" bean
// (outside code, not served by any registry); written from its callers: a bean that, once
// started, calls onTime on its listeners every `delay` milliseconds until stopped. The ticks are
// delivered on the Swing event thread, since the listeners update screens.
package org.netbeans.examples.lib.timerbean;

import java.awt.event.ActionEvent;
import java.io.Serializable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Timer implements Serializable {

    private long delay = 1000;
    private final List<TimerListener> listeners = new CopyOnWriteArrayList<>();
    private transient javax.swing.Timer relogio;

    public void setDelay(long delay) {
        this.delay = delay;
        if (relogio != null) {
            relogio.setDelay((int) delay);
        }
    }

    public void addTimerListener(TimerListener l) {
        listeners.add(l);
    }

    public synchronized void start() {
        if (relogio == null) {
            relogio = new javax.swing.Timer((int) delay, e -> {
                ActionEvent evt = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "onTime");
                for (TimerListener l : listeners) {
                    l.onTime(evt);
                }
            });
        }
        relogio.setDelay((int) delay);
        relogio.setInitialDelay((int) delay);
        relogio.start();
    }

    public synchronized void stop() {
        if (relogio != null) {
            relogio.stop();
        }
    }
}
