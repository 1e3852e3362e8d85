package de.zenbeto.zebraemdk;

public final class R {
  private R() {}
}
