/*
 * A block entity whose client state is sent in numbered sync units: syncUnitMask has a bit set for
 * each unit it declares, and each unit is written and read back in the same field order.
 */
package com.selnera.packet;

import io.netty.buffer.ByteBuf;

public interface SyncUnitSchema {

    long syncUnitMask();

    void writeSyncUnit(int unit, ByteBuf out);

    void readSyncUnit(int unit, ByteBuf in);
}
