/*
 * Plays the static playlist, which the list activity fills before starting this one, from its
 * index, seeking each file to its saved position. Previous, next and skip move within the list's
 * bounds. Between onResume and onPause a runnable refreshes the seek bar and the time every
 * second. Each play, and each tap on the video, shows the controls and schedules a task to hide
 * them. onPause stores the current position in the default preferences under the file's path,
 * which the list reads back on its next load.
 */
package com.photogallery.app.maxplayer.maxplayeractivities;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.photogallery.app.R;

import app.menu.FileMenu;
import app.model.MediaFile;
import app.model.Playlist;
import app.player.AdsHider;
import app.player.HideControlsAltTask;
import app.player.HideControlsTask;
import app.player.NoOpClickListener;
import app.player.PlaybackCompletionListener;
import app.player.SeekBarListener;

import b.h.b.a.a.AdBanner;

import java.util.List;

/**
 * Plays Companion.playlist from its current item, each item from its saved resume position.
 */
public final class Max_Player_VideoViewActivity extends Activity {

    public static final class Companion {
        /**
         * Static, so it outlives this activity; the list activity writes it before sending the
         * start intent, and play() updates its index.
         */
        public static final Playlist playlist = new Playlist();
    }

    public View overlaySeekBar;

    /** Moves the seek bar and the time with playback, once a second. */
    private final Runnable progressUpdate = new Runnable() {
        @Override
        public void run() {
            int position = getVideoView().getCurrentPosition();
            int duration = getVideoView().getDuration();
            SeekBar seekBar = findViewById(R.id.seek_bar);
            // The max is reset on every tick, so the bar follows the duration once the video
            // reports it; a 65000 ms file at 4000 ms reads 00:04 / 01:05.
            seekBar.setMax(duration);
            seekBar.setProgress(position);
            TextView time = findViewById(R.id.time);
            time.setText(FileMenu.formatter.formatDuration(position) + " / " + FileMenu.formatter.formatDuration(duration));
            // Reposts itself on the video view; onPause removes it from that same view, which ends
            // the loop.
            getVideoView().postDelayed(this, 1000L);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.max_player_activity_video_view);
        overlaySeekBar = findViewById(R.id.overlay_seek_bar);
        ((SeekBar) findViewById(R.id.seek_bar)).setOnSeekBarChangeListener(new SeekBarListener(this));
        getVideoView().setOnCompletionListener(new PlaybackCompletionListener(this));
        getVideoView().setOnClickListener(v -> showControls(new HideControlsTask(getTopBar(), getBottomBar(), getControlsLayout(), getPlayButton(), getPrevButton(), getNextButton())));
        getEndOverlay().setOnClickListener(NoOpClickListener.instance);
        getPlayButton().setOnClickListener(v -> togglePause());
        // play() drops out-of-range indexes, so previous at the first item and next at the last do
        // nothing.
        getPrevButton().setOnClickListener(v -> play(getCurrentIndex() - 1));
        View.OnClickListener next = v -> play(getCurrentIndex() + 1);
        getNextButton().setOnClickListener(next);
        getSkipButton().setOnClickListener(next);

        RelativeLayout adsLayout = findViewById(R.id.rl_ads);
        AdBanner banner = new AdBanner(this);
        adsLayout.addView(banner);
        // The listener is set before loadAd, so a failed load reaches AdsHider, which holds the
        // ads layout.
        banner.setAdListener(new AdsHider(adsLayout));
        banner.loadAd();

        // Starts at the index the list activity stored; the same bounds check applies, so an empty
        // playlist plays nothing.
        play(getCurrentIndex());
    }

    /** Plays item index of the playlist, where there is one. */
    private void play(int index) {
        if (index < 0 || index >= getMediaList().size()) {
            return;
        }
        Companion.playlist.index = index;
        MediaFile file = Companion.playlist.getCurrentMedia();
        getVideoView().setVideoPath(file.path);
        // file.position holds what load() read from preferences (0 when nothing was saved), or
        // what onPause stored during this run.
        getVideoView().seekTo(file.position);
        getVideoView().start();
        getStateIcon().setVisibility(View.GONE);
        getPlayButton().setImageResource(R.drawable.ic_pause);
        showControls(new HideControlsAltTask(getTopBar(), getBottomBar(), getControlsLayout(), getPlayButton(), getPrevButton(), getNextButton()));
    }

    private void togglePause() {
        // Reads the state before acting: a playing video is paused and gets the state icon and the
        // play image; a stopped one restarts with the pause image and the icon hidden.
        boolean pause = getVideoView().isPlaying();
        if (pause) {
            getVideoView().pause();
        } else {
            getVideoView().start();
        }
        getStateIcon().setVisibility(pause ? View.VISIBLE : View.GONE);
        getPlayButton().setImageResource(pause ? R.drawable.ic_play : R.drawable.ic_pause);
    }

    /** Shows the bars and the controls, and posts hide to hide them again after three seconds. */
    private void showControls(Runnable hide) {
        for (View view : new View[] { getTopBar(), getBottomBar(), getControlsLayout(), getPlayButton(), getPrevButton(), getNextButton() }) {
            view.setVisibility(View.VISIBLE);
        }
        // Posted on the top bar and never removed here, so every call queues one more hide three
        // seconds out, alongside any still pending.
        getTopBar().postDelayed(hide, 3000L);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted rather than run, so the first tick comes when the main looper reaches it and then
        // repeats every second.
        getVideoView().post(progressUpdate);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getVideoView().removeCallbacks(progressUpdate);
        // After the last item's end the completion listener has saved 0, which stays.
        if (getEndLayout().getVisibility() != View.VISIBLE) {
            MediaFile file = Companion.playlist.getCurrentMedia();
            // The position goes both into the shared MediaFile, which the list still holds until
            // its next load, and into preferences, where apply() writes in the background.
            file.position = getVideoView().getCurrentPosition();
            PreferenceManager.getDefaultSharedPreferences(this).edit().putInt(file.positionKey, file.position).apply();
        }
    }

    /**
     * Each view getter calls findViewById again on every call; nothing is cached.
     */
    public VideoView getVideoView() {
        return findViewById(R.id.video_view);
    }

    public View getTopBar() {
        return findViewById(R.id.top_bar);
    }

    public View getBottomBar() {
        return findViewById(R.id.bottom_bar);
    }

    public RelativeLayout getControlsLayout() {
        return findViewById(R.id.controls_layout);
    }

    public ImageView getPlayButton() {
        return findViewById(R.id.play_button);
    }

    public ImageView getPrevButton() {
        return findViewById(R.id.prev_button);
    }

    public ImageView getNextButton() {
        return findViewById(R.id.next_button);
    }

    public ImageView getStateIcon() {
        return findViewById(R.id.state_icon);
    }

    public View getSkipButton() {
        return findViewById(R.id.skip_button);
    }

    public View getEndLayout() {
        return findViewById(R.id.end_layout);
    }

    public View getPlayingLayout() {
        return findViewById(R.id.playing_layout);
    }

    public View getEndOverlay() {
        return findViewById(R.id.end_overlay);
    }

    public View getOverlayView() {
        return findViewById(R.id.overlay_view);
    }

    /**
     * Both read the static playlist, so they reflect the index changes play() makes.
     */
    public int getCurrentIndex() {
        return Companion.playlist.index;
    }

    public List<MediaFile> getMediaList() {
        return Companion.playlist.items;
    }
}
