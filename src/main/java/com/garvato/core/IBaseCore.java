package com.garvato.core;

/**
 * Marker of a core: a service that the app hands in through CoreFactory.
 */
public interface IBaseCore {
}
