package app.dashboard3;

public interface ScreenMarkerTwo {
}
