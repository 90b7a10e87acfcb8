package com.norrolin.kds.player.videoplayer.Ijk;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;

/**
 * The kind of factory that would make IjkPlayer engines. The IjkPlayer engine is not served here,
 * so no such factory is ever made; the kind exists for the callers that ask which engine the
 * current factory makes (Utils.getCurrentPlayerFactory), which then never find this one.
 */
public abstract class IjkPlayerFactory extends PlayerFactory<AbstractPlayer> {
}
