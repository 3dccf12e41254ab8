/*
 * Reads the card sale rows of one company whose data_transacao falls between two dates and maps
 * each row onto a VendaCartao. BETWEEN includes both ends, so sales dated dataInicial or dataFinal
 * are returned too, and rows come newest id first.
 */
package RenbeMex;

import Conecxao.GenericDAO;

import Venda.VendaCartao;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class RenbeMexDao extends GenericDAO{
    
    /**
     * Every column of each row is copied into the object; an empty list means the company had no
     * sale in the range.
     */
    public ArrayList<VendaCartao> pesquisaVendaCartao(int id_empresa, String dataInicial, String dataFinal)throws SQLException{
        ArrayList<VendaCartao> lista = new ArrayList<>();
        // The date strings are bound as given and compared with data_transacao, so they must use
        // the column's date format to match.
        PreparedStatement stmt = getConnection().prepareStatement("select * from vendacartao where data_transacao between ? and ? and id_empresa = '"+id_empresa+"' order by id desc;");
        stmt.setString(1, dataInicial);
        stmt.setString(2, dataFinal);
        ResultSet rs = stmt.executeQuery();
        
        while(rs.next()){
            VendaCartao vendaCartao = new VendaCartao();
            vendaCartao.setId(rs.getInt("id"));
            vendaCartao.setId_empresa(rs.getInt("id_empresa"));
            vendaCartao.setId_recebimento(rs.getInt("id_recebimento"));
            vendaCartao.setId_venda(rs.getInt("id_venda"));
            vendaCartao.setGerenciador_padrao(rs.getString("gerenciador_padrao"));
            vendaCartao.setData_transacao(rs.getString("data_transacao"));
            vendaCartao.setHora_transacao(rs.getString("hora_transacao"));
            vendaCartao.setDocumento_fiscal(rs.getString("documento_fiscal"));
            vendaCartao.setCodigo_operadora(rs.getString("codigo_operadora"));
            vendaCartao.setNome_operadora(rs.getString("nome_operadora"));
            vendaCartao.setCodigo_bandeira(rs.getString("codigo_bandeira"));
            vendaCartao.setNome_bandeira(rs.getString("nome_bandeira"));
            vendaCartao.setNome_bandeiraadm(rs.getString("nome_bandeiraadm"));
            vendaCartao.setCodigo_transacao(rs.getString("codigo_transacao"));
            vendaCartao.setTipo_parcelamento(rs.getString("tipo_parcelamento"));
            vendaCartao.setCodigo_autorizacaotransacao(rs.getString("codigo_autorizacaotransacao"));
            vendaCartao.setNome_produto(rs.getString("nome_produto"));
            vendaCartao.setQtde_parcela(rs.getString("qtde_parcela"));
            vendaCartao.setValor(rs.getDouble("valor"));
            vendaCartao.setNsu(rs.getString("nsu"));
            
            lista.add(vendaCartao);
        }
        rs.close();
        stmt.close();       
        return lista;
    }
}
