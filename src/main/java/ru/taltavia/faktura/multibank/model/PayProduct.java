package ru.taltavia.faktura.multibank.model;

/** A product that can pay: an account or a card. */
public interface PayProduct {
}
