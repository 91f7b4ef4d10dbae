/*
 * Concrete database class that supplies its open helper, its table list and empty migration and
 * converter data, and builds each DAO on first request. Each getter uses double-checked locking on
 * this instance over a volatile field, so at most one DAO of each kind is created even when
 * several threads ask at once.
 */
package com.ralsatec.dailyexpensetracker.database;

import androidx.emoji2.text.g_2;

import app.ui.list.AppDatabaseOpenHelper;
import app.ui.list.CategoryDao;
import app.ui.list.DeleteUpdateAdapter;
import app.ui.list.InsertAdapter;
import app.ui.list.KeywordDao;
import app.ui.list.ObjectBundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import r0.i_2;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile lets the unlocked read in the getters see a DAO only after the thread that built it
   * has written its fields.
   */
  public volatile ObjectBundle recordDao;

  public volatile CategoryDao categoryDao;

  public volatile KeywordDao keywordDao;

  @Override
  public final g_2 e() {
      final g_2 _openHelper = new AppDatabaseOpenHelper(this);
      return _openHelper;
  }

  @Override
  public final i_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names the three tables the object tracks, with no shadow tables and no views.
    return new i_2(this, _shadowTablesMap, _viewTables, "RecordItem","CategoryItem","KeywordItem");
  }

  @Override
  public final List h(LinkedHashMap autoMigrationSpecs) {
    // No auto migrations: an empty list is returned whatever specs are passed in.
    return new ArrayList();
  }

  @Override
  public final Set l() {
    final Set _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map m() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO class maps to an empty list, so none needs a type converter.
    _typeConvertersMap.put(CategoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ObjectBundle.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(KeywordDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final ObjectBundle getRecordDao() {
    if (recordDao != null) {
      return recordDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have built the DAO between the
        // first check and entering the block.
        if(recordDao == null) {
          final ObjectBundle _recordDao = new ObjectBundle();
          _recordDao.database = this;
          _recordDao.db = this;
          _recordDao.insertAdapter = new InsertAdapter(0);
          _recordDao.deleteAdapter = new DeleteUpdateAdapter(0);
          _recordDao.updateAdapter = new DeleteUpdateAdapter(1);
          // Published only after every field is set, so no caller gets a half-built DAO.
          recordDao = _recordDao;
        }
        return recordDao;
      }
    }
  }

  @Override
  public final KeywordDao getKeywordDao() {
    if (keywordDao != null) {
      return keywordDao;
    } else {
      synchronized(this) {
        if(keywordDao == null) {
          keywordDao = new KeywordDao(this);
        }
        return keywordDao;
      }
    }
  }

  @Override
  public final CategoryDao getCategoryDao() {
    if (categoryDao != null) {
      return categoryDao;
    } else {
      synchronized(this) {
        if(categoryDao == null) {
          final CategoryDao _categoryDao = new CategoryDao();
          _categoryDao.database = this;
          _categoryDao.db = this;
          _categoryDao.insertAdapter = new InsertAdapter(2);
          _categoryDao.deleteAdapter = new DeleteUpdateAdapter(4);
          _categoryDao.updateAdapter = new DeleteUpdateAdapter(5);
          categoryDao = _categoryDao;
        }
        return categoryDao;
      }
    }
  }
}
