package com.soltevel.launch;

/**
 * The tile screen of BLauncherConfig.launchSetListIntent: the same screen as BLauncher, with the
 * tiles that the caller gives.
 */
public class CSet extends BLauncher {
}
