/*
 * Carries the transporter that was clicked and the list of resolved linked transporters from the
 * server to the client. It encodes them as the clicked entry, then a count, then each entry, and
 * on arrival hands both to ItemTransporterLinker.OPEN_SCREEN.
 */
package com.ralvetix.items.tool;

import com.selnera.packet.IPayloadHandlerContext;
import com.selnera.packet.threading.ThreadedPayload;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Server-to-client: everything the linker GUI needs to show the
 * clicked transporter and the transporters it can beam to.
 */
public final class TransporterLinkerPayload extends ThreadedPayload {
	public static final CustomPacketPayload.Type<TransporterLinkerPayload> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("ralvetix", "transporter_linker"));
	/**
	 * The codec reads with decode and writes with toBytes, so the two methods must keep the same
	 * field order.
	 */
	public static final StreamCodec<ByteBuf, TransporterLinkerPayload> STREAM_CODEC = streamCodec(TransporterLinkerPayload::decode);

	private final TransporterInfo from;
	private final List<TransporterInfo> transporters;

	public TransporterLinkerPayload(TransporterInfo from, List<TransporterInfo> transporters) {
		this.from = from;
		this.transporters = transporters;
	}

	private static TransporterLinkerPayload decode(ByteBuf buf) {
		TransporterInfo from = TransporterInfo.read(buf);

		// The int count comes before the entries, which tells decode how many TransporterInfo
		// records to read. An empty list is sent as a single 0.
		int size = buf.readInt();
		List<TransporterInfo> transporters = new ArrayList<>(size);
		for (int i = 0; i < size; i++) {
			transporters.add(TransporterInfo.read(buf));
		}
		return new TransporterLinkerPayload(from, transporters);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		from.write(buf);

		buf.writeInt(transporters.size());
		for (TransporterInfo transporter : transporters) {
			transporter.write(buf);
		}
	}

	public static void handle(TransporterLinkerPayload payload, IPayloadHandlerContext ctx) {
		// The handler only forwards the data; whatever OPEN_SCREEN holds at that moment decides
		// what the client does.
		ItemTransporterLinker.OPEN_SCREEN.accept(payload.from, payload.transporters);
	}

	@Override
	public CustomPacketPayload.Type<TransporterLinkerPayload> type() {
		return TYPE;
	}
}
