/*
 * Resolves a numeric enum value to its SupportStatus constant by calling SupportStatus.valueOf.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.alrirex.communication.be.SupportStatus;

public final class SupportStatusEnumMap implements Internal.EnumLiteMap {
	@Override
	public final Internal.EnumLite findValueByNumber(int number) {
		return SupportStatus.valueOf(number);
	}
}
