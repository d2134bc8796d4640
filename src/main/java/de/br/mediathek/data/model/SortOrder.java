/*
 * Plain set of sort criteria; the constants carry no fields or methods.
 */
package de.br.mediathek.data.model;

/**
 * Available sort orders
 *
 */
public enum SortOrder {

    SORTED_BY_SERIES,
    SORTED_BY_SIZE,
    SORTED_BY_DURATION,
    SORTED_BY_EXPIRATION_TIME,
    SORTED_BY_CREATION_TIME

}
