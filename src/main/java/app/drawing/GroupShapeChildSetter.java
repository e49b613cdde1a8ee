package app.drawing;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.CTConnector;
import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.CTGraphicalObjectFrame;
import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.CTGroupShape;
import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.CTPicture;
import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.CTShape;
import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.impl.CTGroupShapeImpl;

/**
 * Replaces the child at index with child in the list chosen by x: 0 connector, 1 graphic frame, 2
 * picture, 3 shape, any other value group shape. These codes are not the getter's paired codes,
 * and a child of the wrong type fails the cast.
 */
final public class GroupShapeChildSetter implements BiConsumer
{
   public final int x;
   public final CTGroupShapeImpl group;

   public GroupShapeChildSetter(CTGroupShapeImpl group, int kind)
   {
      this.x = kind;
      this.group = group;
   }

   @Override
   public final void accept(Object index, Object child)
   {
      switch (x) {
         case 0:
            group.setCxnSpArray((int) index, (CTConnector) child);
            return;
         case 1:
            group.setGraphicFrameArray((int) index, (CTGraphicalObjectFrame) child);
            return;
         case 2:
            group.setPicArray((int) index, (CTPicture) child);
            return;
         case 3:
            group.setSpArray((int) index, (CTShape) child);
            return;
         default:
            group.setGrpSpArray((int) index, (CTGroupShape) child);
      }   
   }
}
