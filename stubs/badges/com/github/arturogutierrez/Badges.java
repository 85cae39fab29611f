/*
 * Stand-in for the launcher badge library com.github.arturogutierrez:badges, which no registry
 * serves. It hands each call on to the served me.leolin:ShortcutBadger and reports a launcher
 * without badge support as BadgesNotSupportedException.
 */
package com.github.arturogutierrez;

import android.content.Context;

import me.leolin.shortcutbadger.ShortcutBadgeException;
import me.leolin.shortcutbadger.ShortcutBadger;

public final class Badges {

    private Badges() {
    }

    public static void setBadge(Context context, int count) throws BadgesNotSupportedException {
        try {
            ShortcutBadger.applyCountOrThrow(context, count);
        } catch (ShortcutBadgeException e) {
            throw new BadgesNotSupportedException(e);
        }
    }

    public static void removeBadge(Context context) throws BadgesNotSupportedException {
        try {
            ShortcutBadger.removeCountOrThrow(context);
        } catch (ShortcutBadgeException e) {
            throw new BadgesNotSupportedException(e);
        }
    }
}
