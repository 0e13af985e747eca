/*
 * Runs one queued IR send on IrManager's queue thread. It then holds that thread until the
 * pattern's length plus an extra delay has passed, and afterwards releases its pendingCodes entry.
 */
package com.hzy.tvmao.ir;

class IrSendTask implements Runnable {
    final IrManager owner;
    final int[] codes;
    final int frequency;
    final long delay;

    IrSendTask(IrManager owner, int[] codes, int frequency, long delay) {
        this.owner = owner;

        this.codes = codes;
        this.frequency = frequency;
        this.delay = delay;
    }

    @Override
    public void run() {

        long duration = 0;

        for (int i : codes) {
            duration += i;
        }
        long current = System.currentTimeMillis();
        owner.engine.send(frequency, codes);
        long last = System.currentTimeMillis();
        // Wait out the rest of the pattern length plus the extra delay
        duration = duration / 1000 - (last - current) + delay;
        if (duration > 0) {
            try {
                Thread.sleep(duration);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // The entry is removed after an interrupted sleep as well.
        owner.pendingCodes.remove("" + codes);

    }
}
