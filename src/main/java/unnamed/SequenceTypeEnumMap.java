/*
 * Resolves a wire enum number to its SequenceType constant by calling SequenceType.valueOf.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.alrirex.communication.be.SequenceType;

public final class SequenceTypeEnumMap implements Internal.EnumLiteMap {
	@Override
	public final Internal.EnumLite findValueByNumber(int number) {
		return SequenceType.valueOf(number);
	}
}
