/*
 * Contract that lets the screen open the Ezviz player for a device serial.
 */
package com.zalvara.tgj.machineowner.admin.video;

interface PlayVideoView {
    void openEzvizPlayer(String deviceSerial);
}
