/*
 * Mutable holder pairing an integer amount with an integer provision, read and written through
 * plain getters and setters.
 */
package com.mitenia.gic.mesoutils;

public class MontantProvision {
    public int montant;
    public int provision;

    public int getMontant() {
        return montant;
    }

    public void setMontant(int pMontant) {
        this.montant = pMontant;
    }

    public int getProvision() {
        return provision;
    }

    public void setProvision(int pProvision) {
        this.provision = pProvision;
    }
}
