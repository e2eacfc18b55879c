/*
 * Stores the given PlayerRepository as playerSource and adds no state or logic of its own.
 */
package com.valnoren.tvonline.ui.player;

import androidx.lifecycle.ViewModel;

import player.PlayerRepository;

public final class PlayerViewModel extends ViewModel {
    public final PlayerRepository playerSource;


    public PlayerViewModel(PlayerRepository repository) {
        super();
        this.playerSource = repository;
    }
}
