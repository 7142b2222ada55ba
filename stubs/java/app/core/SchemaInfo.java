// Stand-in for protobuf's MessageInfo (library piece, not rebuilt)
package app.core;

public interface SchemaInfo {
}
