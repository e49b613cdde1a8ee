package app.drawing;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.CTConnector;
import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.CTGraphicalObjectFrame;
import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.CTGroupShape;
import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.CTPicture;
import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.CTShape;
import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.impl.CTGroupShapeImpl;

/**
 * Replaces the child at index a with a0 in the list chosen by x: 0 connector, 1 graphic frame, 2
 * picture, 3 shape, any other value group shape. These codes are not the getter's paired codes,
 * and an a0 of the wrong type fails the cast.
 */
final public class GroupShapeChildSetter implements BiConsumer
{
   public final int x;
   public final CTGroupShapeImpl group;

   public GroupShapeChildSetter(CTGroupShapeImpl ctGroupShapeImpl, int i)
   {
      this.x = i;
      this.group = ctGroupShapeImpl;
   }

   @Override
   public final void accept(Object a, Object a0)
   {
      switch (x) {
         case 0:
            group.setCxnSpArray((int) a, (CTConnector) a0);
            return;
         case 1:
            group.setGraphicFrameArray((int) a, (CTGraphicalObjectFrame) a0);
            return;
         case 2:
            group.setPicArray((int) a, (CTPicture) a0);
            return;
         case 3:
            group.setSpArray((int) a, (CTShape) a0);
            return;
         default:
            group.setGrpSpArray((int) a, (CTGroupShape) a0);
      }   
   }
}
