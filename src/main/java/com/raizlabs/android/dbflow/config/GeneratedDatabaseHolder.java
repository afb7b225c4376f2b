package com.raizlabs.android.dbflow.config;

import mn.mindsymbol.campustools.database.*;

/**
 * The database definition that FlowManager.init loads by this class name: AppDatabase's name and
 * version, and one adapter for each table. Each table is created from its adapter's creation
 * query.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {

  public GeneratedDatabaseHolder() {
    super(AppDatabase.NAME, AppDatabase.VERSION);
    putModelAdapter(new AboutTable$Adapter());
    putModelAdapter(new Answer$Adapter());
    putModelAdapter(new Book2Itempage$Adapter());
    putModelAdapter(new Book2Page$Adapter());
    putModelAdapter(new ContactTable$Adapter());
    putModelAdapter(new DownloadVideo$Adapter());
    putModelAdapter(new MaterialCategory$Adapter());
    putModelAdapter(new MaterialTable$Adapter());
    putModelAdapter(new NewsTable$Adapter());
    putModelAdapter(new Question$Adapter());
    putModelAdapter(new QuestionMainCategory$Adapter());
    putModelAdapter(new QuestionSubCategory$Adapter());
    putModelAdapter(new VideoMainCategory$Adapter());
    putModelAdapter(new VideoTable$Adapter());
    putModelAdapter(new WonderBookPage$Adapter());
    putModelAdapter(new WonderbookItems$Adapter());
  }

}
