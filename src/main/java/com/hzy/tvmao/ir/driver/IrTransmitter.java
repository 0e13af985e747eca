/*
 * Contract the IR backends implement: lifecycle hooks, a display name, and sending a pattern at a
 * carrier frequency.
 */
package com.hzy.tvmao.ir.driver;

public interface IrTransmitter {

    void start();

    void stop();

    String getName();

    void send(int hz, int[] pattern);
    
}
