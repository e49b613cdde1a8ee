package app.drawing;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.impl.CTGroupShapeImpl;

/**
 * x pairs a child kind with an operation: 0-1 connector, 2-3 graphic frame, 4-5 picture, 6-7
 * shape, 8 and above group shape. Even codes read the child at index; odd codes insert one
 * there.
 */
final public class GroupShapeChildGetter implements Function
{
   public final int x;
   public final CTGroupShapeImpl group;

   public GroupShapeChildGetter(CTGroupShapeImpl group, int kind)
   {
      this.x = kind;
      this.group = group;
   }

   @Override
   public final Object apply(Object index)
   {
      switch (x) {
         case 0:
            return group.getCxnSpArray((int) index);
         case 1:
            return group.insertNewCxnSp((int) index);
         case 2:
            return group.getGraphicFrameArray((int) index);
         case 3:
            return group.insertNewGraphicFrame((int) index);
         case 4:
            return group.getPicArray((int) index);
         case 5:
            return group.insertNewPic((int) index);
         case 6:
            return group.getSpArray((int) index);
         case 7:
            return group.insertNewSp((int) index);
         case 8:
            return group.getGrpSpArray((int) index);
         default:
            return group.insertNewGrpSp((int) index);
      }   
   }
}
