package com.storage;

/** The base of the app's settings stores (com.obtalio.store.SettingsStore). */
public abstract class BaseStore {
}
