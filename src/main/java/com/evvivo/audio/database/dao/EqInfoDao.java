/*
 * Data access contract for eq_info rows: add, remove, fetch one by device tag and custom index, or
 * list all.
 */
package com.evvivo.audio.database.dao;

import com.evvivo.audio.database.entity.EqInfoEntity;

import java.util.List;

public interface EqInfoDao {
    void addEqInfo(EqInfoEntity entity);

    void removeEqInfo(EqInfoEntity entity);

    EqInfoEntity getEqInfo(String deviceTag, int customIndex);

    List<EqInfoEntity> getEqInfoList();
}
