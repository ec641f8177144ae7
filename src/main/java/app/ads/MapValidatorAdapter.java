package app.ads;

import java.util.HashMap;

final class MapValidatorAdapter implements ConfigLoader.ConfigCallback
{
    @Override
    public final boolean validate(final HashMap map) {
        return MapUtils.validate(map);
    }
}
